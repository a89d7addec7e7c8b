package com.ralneno.eventee.data.remote.body;

/**
 * Asks for a password reset e-mail (PUT v1/reset/send).
 */
public class ResetPasswordBody {
    private final String email;

    public ResetPasswordBody(String email) {
        this.email = email;
    }
}
