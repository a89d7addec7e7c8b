/*
 * Renders everything an activity currently shows, dialogs and other windows included, into one
 * ARGB_8888 bitmap. getWindowInfos reads the platform's window manager internals through
 * reflection to get each window's root view, layout params and bounds, shifts all bounds so the
 * top-left window edge is at 0,0, and reorders the list. Each window's root view is then drawn in
 * list order, with a black dim layer for windows that ask for one. In experimental mode a
 * TextureView's pixels are copied in separately, with holes cut where other views overlap it. The
 * static target and texture fields are shared scratch state, cleared at the end of every
 * drawWindow, so captures must not run concurrently.
 */
package com.cyvazo.sdk.smartlook.core.session.recorder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.cyvazo.sdk.smartlook.settings.AppContext;
import com.cyvazo.sdk.smartlook.settings.SdkPreferences;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class WindowCapture {

    /**
     * Depth of the best leaf found by findClickableViewAt; -1 means none yet, so any leaf at depth
     * 0 or deeper can win.
     */
    public static int maxTargetDepth = -1;
    public static View targetView;
    public static ViewGroup targetParent;

    /**
     * TextureView found by the first traversal pass of the current window, or null; drawWindow
     * sets it back to null after each window.
     */
    private static TextureView textureView;
    private static WindowInfo lastWindowInfo;
    /**
     * Global-coordinate areas cleared from the TextureView layer before it is drawn; collected by
     * the second traversal pass.
     */
    private static List<Rect> clipRects = new ArrayList<>();

    /**
     * Captures a bitmap representation for the specified activity.
     */
    public static Bitmap capture(Activity activity) throws Exception {
        return captureActivity(activity);
    }

    /**
     * Throws a plain Exception when no window is shown. Because offsetToOrigin has already moved
     * the smallest left and top to 0, the largest right and bottom give the bitmap size: windows
     * (0,0,1080,1920) and (100,600,980,1400) give 1080 by 1920. Drawing happens on the calling
     * thread.
     */
    private static Bitmap captureActivity(Activity activity) throws Exception {
        final List<WindowInfo> windowInfos = getWindowInfos(activity);

        if (windowInfos.isEmpty()) {
            throw new Exception();
        }

        int activityWidth = Integer.MIN_VALUE;
        int activityHeight = Integer.MIN_VALUE;

        for (WindowInfo windowInfo : windowInfos) {
            if (windowInfo.bounds.right > activityWidth) {
                activityWidth = windowInfo.bounds.right;
            }
            if (windowInfo.bounds.bottom > activityHeight) {
                activityHeight = windowInfo.bounds.bottom;
            }
        }

        final Bitmap bitmap = Bitmap.createBitmap(activityWidth, activityHeight, Bitmap.Config.ARGB_8888);

        drawWindows(windowInfos, bitmap);

        return bitmap;
    }

    /**
     * Posts drawWindows to the activity's UI thread and blocks until it finishes, then rethrows
     * any exception it hit there. runOnUiThread runs the task at once when called from the UI
     * thread, so the latch is already released in that case.
     */
    private static void drawOnUiThread(Activity activity, final List<WindowInfo> windowInfos,
        final Bitmap bitmap) throws Exception {
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicReference<Exception> error = new AtomicReference<>();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    drawWindows(windowInfos, bitmap);
                } catch (Exception e) {
                    error.set(e);
                } finally {
                    latch.countDown();
                }
            }
        });

        latch.await();

        final Exception e = error.get();
        if (e != null) {
            throw e;
        }
    }

    private static void drawWindows(List<WindowInfo> windowInfos, Bitmap bitmap) {
        for (WindowInfo windowInfo : windowInfos) {
            drawWindow(windowInfo, bitmap);
        }
    }

    private static void drawWindow(WindowInfo windowInfo, Bitmap bitmap) {


        // First pass: only finds a TextureView and stores it in textureView; no clip areas are
        // collected yet.
        if (SdkPreferences.isExperimental()) {
            traverseWindow(windowInfo, false);
        }

        // Drawn over the windows already painted and before this window's content, so it darkens
        // only what lies behind. A dimAmount of 0.6 gives alpha 153.
        if ((windowInfo.layoutParams.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) ==
                WindowManager.LayoutParams.FLAG_DIM_BEHIND) {
            final int alpha = (int) (255 * windowInfo.layoutParams.dimAmount);
            final Canvas canvas = new Canvas(bitmap);
            canvas.drawARGB(alpha, 0, 0, 0);
        }

        final Canvas canvas = new Canvas(bitmap);
        // Window bounds are already relative to the capture origin, so the root view draws at its
        // place in the final bitmap.
        canvas.translate(windowInfo.bounds.left, windowInfo.bounds.top);
        windowInfo.view.draw(canvas);


        // Must be set before the second traversal, because findClickableViewAt searches
        // lastWindowInfo.view.
        lastWindowInfo = windowInfo;

        // Builds a separate full-size layer holding only the TextureView's pixels at its global
        // visible position. It is drawn over the window afterwards.
        if (textureView != null) {
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap tv = textureView.getBitmap();

            Bitmap bm = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
            Canvas c = new Canvas(bm);

            final Rect textureViewRect = new Rect();
            textureView.getGlobalVisibleRect(textureViewRect);

            if (tv != null) {
                c.drawBitmap(tv, textureViewRect.left, textureViewRect.top, null);
            }

            // Second pass: fills clipRects with the overlap areas of views drawn over the
            // TextureView. textureView must be non-null here, which this branch ensures.
            traverseWindow(windowInfo, true);

            Paint transparentPaint = new Paint();
            transparentPaint.setColor(AppContext.getContext().getResources().getColor(android.R.color.transparent));
            // CLEAR mode sets covered pixels to fully transparent, so the window content already
            // drawn underneath shows through in those areas.
            transparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            for (Rect viewRect : clipRects) {
                c.drawRect(viewRect, transparentPaint);
            }

            // Goes through the translated canvas, so the layer is offset by this window's left and
            // top.
            canvas.drawBitmap(bm, 0, 0, null);
        }

        // Clears all shared state so the next window or capture starts fresh.
        textureView = null;
        clipRects = new ArrayList<>();
        targetView = null;
        targetHasListener = false;
        maxTargetDepth = -1;
        targetParent = null;
    }


    private static void traverseWindow(WindowInfo windowInfo, boolean secondTry) {
        traverseToRoot(windowInfo.view, "", secondTry);
    }

    /**
     * Logs each ancestor at verbose level while climbing to the top view whose parent is not a
     * ViewGroup. It then runs the chosen pass over the whole tree from there and returns that top
     * view.
     */
    public static View traverseToRoot(View view, String logId, boolean secondTry) {
        Log.v(logId, "traversing: " + view.getClass().getSimpleName() + ", id: " + view.getId());
        if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
            return traverseToRoot((View) view.getParent(), logId, secondTry);
        } else {
            traverseChildren(view, logId, 0, secondTry);
            return view;
        }
    }

    private static void traverseChildren(View parent, String logId, int indentLevel, boolean secondTry) {
        if (parent instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) parent;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                final View child = viewGroup.getChildAt(i);
                Log.v(logId, addIndent("view: " + child.getClass().getSimpleName() + "(" + child.getId() + ")", indentLevel));

                // When several TextureViews exist, the last one met in depth-first order is kept.
                if (!secondTry) {
                    if (TextureView.class.isAssignableFrom(child.getClass())) {
                        textureView = (TextureView) child;
                    }
                } else {
                    if (!TextureView.class.isAssignableFrom(child.getClass())) {

                        final Rect textureViewRect = new Rect();
                        final Rect viewRect = new Rect();

                        textureView.getGlobalVisibleRect(textureViewRect);
                        child.getGlobalVisibleRect(viewRect);


                        // intersect replaces textureViewRect with the overlap, so the rect used
                        // for the hit test and for clipRects is only the shared area.
                        if (textureViewRect.intersect(viewRect) && child.isShown()) {
                            // Hit-tests the centre of the overlap in this window's tree: an
                            // overlap of (100,200)-(300,400) is probed at (200,300).
                            findClickableViewAt((ViewGroup) lastWindowInfo.view,
                                    (textureViewRect.left + textureViewRect.right) / 2,
                                    (textureViewRect.top + textureViewRect.bottom) / 2,
                                    -1,
                                    false);


                            // Clip only when the topmost leaf at that point is not a texture view
                            // and has the same class as this child, meaning a view of that kind is
                            // visible over the texture there.
                            if (targetView.getClass() != textureView.getClass() &&
                                    targetView.getClass() == child.getClass()) {
                                clipRects.add(textureViewRect);
                            }

                            // Resets the hit-test state so the next overlapping child starts a
                            // fresh search.
                            targetView = null;
                            targetHasListener = false;
                            maxTargetDepth = -1;
                            targetParent = null;
                        }
                    }
                }
                // Every descendant is visited, so groups and the views inside them are each
                // checked against the TextureView.
                traverseChildren(child, logId, indentLevel + 1, secondTry);
            }
        }
    }


    private static String addIndent(String text, int indentLevel) {
        if (indentLevel > 0) {
            StringBuilder stringBuilder = new StringBuilder(text.length() + indentLevel);
            for (int i = 0; i < indentLevel; i++) {
                stringBuilder.append(' ');
            }
            stringBuilder.append(text);
            text = stringBuilder.toString();
        }
        return text;
    }

    /**
     * Groups are only recursed into; only leaf views can become the target. The result is left in
     * targetView, and the return value is always null. Once a clickable leaf is chosen, later
     * leaves without a listener are refused. Leaves A (depth 2, listener) then B (depth 3, none)
     * end with A. In the order B then A, B wins, because A's depth 2 is below 3.
     */
    public static View findClickableViewAt(ViewGroup parent, int x, int y, int depth, boolean debugMode) {
        depth++;

        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);

            if (child instanceof ViewGroup) {
                final int[] viewScreenLocation = new int[2];
                child.getLocationOnScreen(viewScreenLocation);


                final Rect viewDebug = new Rect(viewScreenLocation[0], viewScreenLocation[1], viewScreenLocation[0] + child.getWidth(), viewScreenLocation[1] + child.getHeight());

                findClickableViewAt((ViewGroup) child, x, y, depth, debugMode);
            } else {
                final int[] viewScreenLocation = new int[2];
                child.getLocationOnScreen(viewScreenLocation);

                final Rect viewToCheck = new Rect(viewScreenLocation[0], viewScreenLocation[1], viewScreenLocation[0] + child.getWidth(), viewScreenLocation[1] + child.getHeight());



                if (viewToCheck.contains(x, y) &&
                        depth >= maxTargetDepth &&
                        (child.hasOnClickListeners() || !targetHasListener)) {
                    maxTargetDepth = depth;
                    targetView = child;
                    targetHasListener = child.hasOnClickListeners();
                }
            }
        }
        return null;
    }

    /**
     * Whether the current targetView has a click listener; it decides whether later leaves without
     * a listener may replace it.
     */
    public static boolean targetHasListener;
    /**
     * Gets information about all currently alive windows on the specified activity.
     */
    @SuppressWarnings("unchecked")
    static List<WindowInfo> getWindowInfos(Activity activity) throws Exception {
        Object windowManager;
        Object windows;
        Object params;

        // Up to API 16 the manager is read from the field mWindowManager, later from mGlobal. A
        // missing field throws NoSuchFieldException, which reaches the caller.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            windowManager = getFieldValue("mWindowManager", activity.getWindowManager());
        } else {
            windowManager = getFieldValue("mGlobal", activity.getWindowManager());
        }

        // mRoots and mParams are parallel: index i of one belongs to index i of the other.
        windows = getFieldValue("mRoots", windowManager);

        params = getFieldValue("mParams", windowManager);

        final Object[] viewRootImpls;
        final WindowManager.LayoutParams[] layoutParams;

        // From KitKat on both are Lists, earlier they are arrays; both are turned into arrays so
        // collectWindowInfos can index them the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final List<?> rootViews = (List<?>) windows;
            final List<WindowManager.LayoutParams> paramsList = (List<WindowManager.LayoutParams>) params;
            viewRootImpls = rootViews.toArray();
            layoutParams = paramsList.toArray(new WindowManager.LayoutParams[paramsList.size()]);
        } else {
            viewRootImpls = (Object[]) windows;
            layoutParams = (WindowManager.LayoutParams[]) params;
        }

        final List<WindowInfo> windowInfos = collectWindowInfos(viewRootImpls, layoutParams);
        if (windowInfos.isEmpty()) {
            return Collections.emptyList();
        }

        // Offsetting needs a non-empty list, otherwise the minimums would stay at
        // Integer.MAX_VALUE.
        offsetToOrigin(windowInfos);
        reorderWindows(windowInfos);

        return windowInfos;
    }

    /**
     * Builds one WindowInfo for each root whose view exists and is shown. Each uses the window's
     * position from its attach info and the size of its frame.
     */
    private static List<WindowInfo> collectWindowInfos(Object[] viewRootImpls,
                                                       WindowManager.LayoutParams[] layoutParams) throws Exception {
        final List<WindowInfo> infos = new ArrayList<>();

        for (int i = 0; i < viewRootImpls.length; i++) {
            final Object viewRootImpl = viewRootImpls[i];

            final View view = (View) getFieldValue("mView", viewRootImpl);
            // Skipping by index keeps each view paired with the layoutParams entry at the same
            // index.
            if (view == null || !view.isShown()) {
                continue;
            }

            final Object attachInfo = getFieldValue("mAttachInfo", viewRootImpl);

            final int windowTop = (Integer) getFieldValue("mWindowTop", attachInfo);
            final int windowLeft = (Integer) getFieldValue("mWindowLeft", attachInfo);

            final Rect windowFrame = (Rect) getFieldValue("mWinFrame", viewRootImpl);

            // Left 0, top 63 and a 1080 by 1794 frame give bounds (0,63,1080,1857).
            final Rect bounds = new Rect(
                    windowLeft,
                    windowTop,
                    windowLeft + windowFrame.width(),
                    windowTop + windowFrame.height());

            infos.add(new WindowInfo(view, bounds, layoutParams[i]));
        }

        return infos;
    }

    /**
     * Shifts every bounds Rect in place so the smallest left and top become 0. Windows with top 63
     * and 400 end at 0 and 337.
     */
    private static void offsetToOrigin(List<WindowInfo> windowInfos) {
        int minTop = Integer.MAX_VALUE;
        int minLeft = Integer.MAX_VALUE;

        for (WindowInfo windowInfo : windowInfos) {
            if (windowInfo.bounds.top < minTop) {
                minTop = windowInfo.bounds.top;
            }
            if (windowInfo.bounds.left < minLeft) {
                minLeft = windowInfo.bounds.left;
            }
        }

        for (WindowInfo windowInfo : windowInfos) {
            windowInfo.bounds.offset(-minLeft, -minTop);
        }
    }

    private static void reorderWindows(List<WindowInfo> windowInfos) {
        if (windowInfos.size() <= 1) {
            return;
        }

        // For each application window, a later base application window of the same activity
        // is moved in front of it so that it is drawn first.
        for (int i = 0; i < windowInfos.size() - 1; i++) {
            final WindowInfo panelWindowInfo = windowInfos.get(i);
            if (!panelWindowInfo.isPanelWindow()) {
                continue;
            }

            final Activity panelWindowActivity = getActivity(panelWindowInfo.getContext());
            if (panelWindowActivity == null) {
                // An application window without an activity stops the whole reordering, not just
                // this window.
                break;
            }

            for (int j = i + 1; j < windowInfos.size(); j++) {
                final WindowInfo applicationWindowInfo = windowInfos.get(j);
                if (!applicationWindowInfo.isApplicationWindow()) {
                    continue;
                }

                final Activity applicationWindowActivity = getActivity(applicationWindowInfo.getContext());
                if (applicationWindowActivity == panelWindowActivity) {
                    // The base window moves to index i, so the application window that triggered
                    // the move shifts to i+1 and is checked again in the next iteration.
                    windowInfos.remove(applicationWindowInfo);
                    windowInfos.add(i, applicationWindowInfo);
                    break;
                }
            }
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears. Returns null for a null context, an
     * Application, or a non-wrapper context.
     */
    private static Activity getActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (context instanceof ContextWrapper && !(context instanceof Application)) {
                final ContextWrapper contextWrapper = (ContextWrapper) context;
                context = contextWrapper.getBaseContext();
            } else {
                break;
            }
        }

        return null;
    }

    private static Object getFieldValue(String fieldName, Object target) throws Exception {
        return readFieldValue(fieldName, target);
    }

    private static Object readFieldValue(String fieldName, Object target)
            throws NoSuchFieldException, IllegalAccessException {
        final Field field = findField(fieldName, target.getClass());
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * Searches the declared fields of cls and its superclasses up to but not including Object, so
     * a field in a subclass shadows one with the same name higher up. readFieldValue then makes
     * the field accessible before reading it.
     */
    static Field findField(String name, Class<?> cls) throws NoSuchFieldException {
        Class<?> current = cls;
        while (current != Object.class) {
            for (Field field : current.getDeclaredFields()) {
                if (name.equals(field.getName())) {
                    return field;
                }
            }
            current = current.getSuperclass();
        }
        throw new NoSuchFieldException("Field " + name + " not found for class " + cls);
    }

    /**
     * One window: its root view, layout params, and bounds relative to the capture origin;
     * offsetToOrigin changes the bounds Rect in place.
     */
    static final class WindowInfo {
        final View view;
        private final WindowManager.LayoutParams layoutParams;
        private final Rect bounds;

        WindowInfo(View view, Rect bounds, WindowManager.LayoutParams layoutParams) {
            this.view = view;
            this.bounds = bounds;
            this.layoutParams = layoutParams;
        }

        /**
         * True for TYPE_APPLICATION windows; isApplicationWindow matches TYPE_BASE_APPLICATION,
         * and reorderWindows uses the two to pair windows.
         */
        final boolean isPanelWindow() {
            return layoutParams.type == WindowManager.LayoutParams.TYPE_APPLICATION;
        }

        final boolean isApplicationWindow() {
            return layoutParams.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        }

        final Context getContext() {
            return view.getContext();
        }

    }
}
