// Stand-in for Fresco's com.facebook.drawee.interfaces.DraweeController (Fresco needs native code that
// does not run on the JVM): what a SimpleDraweeView is given to show.
package com.facebook.drawee.interfaces;

public interface DraweeController {
}
