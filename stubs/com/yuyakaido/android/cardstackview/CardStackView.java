// Stand-in for com.yuyakaido.android.cardstackview.CardStackView (CardStackView 1.x, not served in a
// version the code fits): a stack of cards from an ArrayAdapter. The top card follows the finger;
// released far enough to an allowed side, or sent away by swipe(...), it leaves, the top index
// advances to the next card, and the listener hears onCardSwiped. A short drag goes back to the
// origin; a tap reports onCardClicked. The left overlay layout fades in on the top card while it
// is dragged to the left.
package com.yuyakaido.android.cardstackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CardStackView extends FrameLayout {

    public interface CardEventListener {
        void onCardDragging(float percentX, float percentY);

        void onCardSwiped(SwipeDirection direction);

        void onCardReversed();

        void onCardMovedToOrigin();

        void onCardClicked(int index);
    }

    private static final int VISIBLE_CARDS = 3;
    /** Share of the width a card must be dragged to leave. */
    private static final float SWIPE_THRESHOLD = 0.3f;

    /** Card frames, the top one first; each holds an adapter view, the top one also the overlay. */
    private final List<FrameLayout> frames = new ArrayList<>();
    private final int touchSlop;
    private ArrayAdapter<?> adapter;
    private CardEventListener listener;
    private List<SwipeDirection> swipeDirection = SwipeDirection.HORIZONTAL;
    private View leftOverlay;
    private int topIndex;
    private boolean swiping;
    private boolean dragging;
    private float downX;
    private float downY;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindCards();
        }

        @Override
        public void onInvalidated() {
            bindCards();
        }
    };

    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float step = 8 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < VISIBLE_CARDS; i++) {
            FrameLayout frame = new FrameLayout(context);
            frame.setTranslationY(i * step);
            frame.setScaleX(1f - 0.04f * i);
            frame.setScaleY(1f - 0.04f * i);
            frames.add(frame);
            // The deepest card first, so the top one draws last.
            addView(frame, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setCardEventListener(CardEventListener listener) {
        this.listener = listener;
    }

    public void setAdapter(ArrayAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        topIndex = 0;
        bindCards();
    }

    /** Index in the adapter of the card on top; past the last card once all are swiped. */
    public int getTopIndex() {
        return topIndex;
    }

    /** The frame of the top card (it stays, empty, once the cards have run out). */
    public View getTopView() {
        return frames.get(0);
    }

    public void setSwipeDirection(List<SwipeDirection> swipeDirection) {
        this.swipeDirection = swipeDirection;
    }

    /** Layout shown over the top card while it is dragged to the left; 0 for none. */
    public void setLeftOverlay(int layoutRes) {
        FrameLayout top = frames.get(0);
        if (leftOverlay != null) {
            top.removeView(leftOverlay);
            leftOverlay = null;
        }
        if (layoutRes != 0) {
            leftOverlay = LayoutInflater.from(getContext()).inflate(layoutRes, top, false);
            leftOverlay.setAlpha(0f);
            top.addView(leftOverlay);
        }
    }

    /** Sends the top card away with the given animation (its target is the top view). */
    public void swipe(SwipeDirection direction, AnimatorSet animation) {
        if (swiping || adapter == null || topIndex >= adapter.getCount()) {
            return;
        }
        swiping = true;
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                cardSwiped(direction);
            }
        });
        animation.start();
    }

    private void cardSwiped(SwipeDirection direction) {
        swiping = false;
        resetTop();
        topIndex++;
        bindCards();
        if (listener != null) {
            listener.onCardSwiped(direction);
        }
    }

    private void resetTop() {
        View top = frames.get(0);
        top.setTranslationX(0f);
        top.setTranslationY(0f);
        top.setRotation(0f);
        if (leftOverlay != null) {
            leftOverlay.setAlpha(0f);
        }
    }

    /** Puts the adapter's views for the top index and the cards below it into the frames. */
    private void bindCards() {
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < frames.size(); i++) {
            FrameLayout frame = frames.get(i);
            View old = frame.getChildCount() > 0 && frame.getChildAt(0) != leftOverlay ? frame.getChildAt(0) : null;
            int position = topIndex + i;
            if (position < count) {
                View card = adapter.getView(position, old, frame);
                if (card != old) {
                    if (old != null) {
                        frame.removeView(old);
                    }
                    frame.addView(card, 0);
                }
                frame.setVisibility(VISIBLE);
            } else {
                frame.setVisibility(i == 0 ? INVISIBLE : GONE);
            }
        }
    }

    private boolean hasTopCard() {
        return adapter != null && topIndex < adapter.getCount() && !swiping;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (hasTopCard() && Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!hasTopCard()) {
            return false;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        View top = frames.get(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    float percentX = getWidth() == 0 ? 0f : dx / getWidth();
                    float percentY = getHeight() == 0 ? 0f : dy / getHeight();
                    top.setTranslationX(dx);
                    top.setTranslationY(dy);
                    top.setRotation(percentX * 20f);
                    if (leftOverlay != null) {
                        leftOverlay.setAlpha(dx < 0 ? Math.min(1f, -percentX / SWIPE_THRESHOLD) : 0f);
                    }
                    if (listener != null) {
                        listener.onCardDragging(percentX, percentY);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    if (listener != null) {
                        listener.onCardClicked(topIndex);
                    }
                } else {
                    release(dx);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    moveToOrigin();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void release(float dx) {
        SwipeDirection direction = dx < 0 ? SwipeDirection.Left : SwipeDirection.Right;
        if (Math.abs(dx) >= getWidth() * SWIPE_THRESHOLD && swipeDirection.contains(direction)) {
            swiping = true;
            frames.get(0).animate().translationX(Math.signum(dx) * getWidth() * 1.5f).setDuration(200)
                    .withEndAction(() -> cardSwiped(direction)).start();
        } else {
            moveToOrigin();
        }
    }

    private void moveToOrigin() {
        frames.get(0).animate().translationX(0f).translationY(0f).rotation(0f).setDuration(200).start();
        if (leftOverlay != null) {
            leftOverlay.setAlpha(0f);
        }
        if (listener != null) {
            listener.onCardMovedToOrigin();
        }
    }
}
