// Stand-in for com.yuyakaido.android.cardstackview.SwipeDirection (CardStackView 1.x, not served in a
// version the code fits): the directions a card can be swiped away in.
package com.yuyakaido.android.cardstackview;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum SwipeDirection {
    Left, Right;

    public static final List<SwipeDirection> HORIZONTAL = Collections.unmodifiableList(Arrays.asList(Left, Right));
}
