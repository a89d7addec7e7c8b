package com.ralneno.eventee.data.remote.Response;

import com.ralneno.eventee.data.model.UserInfo;

import java.util.List;

/**
 * Users suggested for networking, with how many there are.
 */
public class UsersToMatchResponse {
    private int count;
    private List<UserInfo> users;

    public UsersToMatchResponse(int count, List<UserInfo> users) {
        this.count = count;
        this.users = users;
    }

    public List<UserInfo> getUsers() {
        return users;
    }
}
