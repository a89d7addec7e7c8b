/*
 * Finds which view in a view tree sits under a screen point, records it in the static fields
 * instead of returning it, and also looks up the on-screen bounds of a given view or of every
 * WebView. findTouchedView walks the tree depth first and prefers the deepest match, while a group
 * with a click listener can lock out deeper children that have no listener. The four target fields
 * are shared by all calls and are never reset here, so a caller has to set maxDepth back to -1 and
 * clear the others before each new search. The logging helpers climb to the root view and then
 * visit every descendant.
 */
package com.cyvazo.sdk.smartlook.core.session.recorder;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cyvazo.sdk.smartlook.session.events.ViewBounds;

import java.util.ArrayList;

public final class ViewFinder {

    /**
     * Depth of the current match, where -1 means there is none yet; when the caller passes -1 as
     * depth, the parent's direct children are at depth 0 and beat it.
     */
    public static int maxDepth = -1;
    public static View targetView;
    public static ViewGroup targetGroup;
    public static boolean targetHasListener;

    /**
     * Each call raises depth by one for the children of parent, so depth counts levels below the
     * caller's start. The result is left in targetView, targetGroup, targetHasListener and
     * maxDepth, and the return value is always null. Rects are built from getLocationOnScreen plus
     * width and height, so x and y must be screen coordinates.
     */
    public static View findTouchedView(ViewGroup parent, int x, int y, int depth, boolean logEnabled) {
        depth++;

        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);

            if (child instanceof ViewGroup) {
                final int[] viewScreenLocation = new int[2];
                child.getLocationOnScreen(viewScreenLocation);


                final Rect viewDebug = new Rect(viewScreenLocation[0], viewScreenLocation[1], viewScreenLocation[0] + child.getWidth(), viewScreenLocation[1] + child.getHeight());

                // A group with a click listener also counts when the touch is up to 30 px away from it.
                if ((viewDebug.contains(x, y) || viewDebug.contains(x - 30, y) || viewDebug.contains(x, y - 30) || viewDebug.contains(x + 30, y) || viewDebug.contains(x, y + 30)) && depth > maxDepth && child.hasOnClickListeners()) {



                    targetHasListener = true;

                    maxDepth = depth;

                    targetGroup = (ViewGroup)child;
                    targetView = child;

                } else if (viewDebug.contains(x, y) && depth > maxDepth && logEnabled) {



                    // Reached when the group lacks a listener or misses the 30 px margin test;
                    // with logEnabled, any deeper group that contains the exact point becomes the
                    // target and is marked as having no listener, so leaves below it may still
                    // replace it.
                    targetHasListener = false;

                    maxDepth = depth;

                    targetGroup = (ViewGroup) child;
                    targetView = child;

                }

                // The recursion runs whether or not this group matched, so a deeper group or leaf
                // can still take over.
                findTouchedView((ViewGroup) child, x, y, depth, logEnabled);
            } else {
                final int[] viewScreenLocation = new int[2];
                child.getLocationOnScreen(viewScreenLocation);

                final Rect viewToCheck = new Rect(viewScreenLocation[0], viewScreenLocation[1], viewScreenLocation[0] + child.getWidth(), viewScreenLocation[1] + child.getHeight());



                // A leaf at the same depth also wins, so the last matching sibling is kept. A leaf
                // with no listener cannot replace a target that has one: a clickable group at
                // depth 1 holds against a plain leaf at depth 2. A leaf match leaves targetGroup
                // and targetHasListener unchanged.
                if (viewToCheck.contains(x, y) &&
                    depth >= maxDepth &&
                    (child.hasOnClickListeners() || !targetHasListener)) {
                    maxDepth = depth;
                    targetView = child;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search of the children for targetView. Returns the first match's global visible
     * rect as left, top, width, height, or null if the view is not below viewGroup. The group
     * itself is never compared.
     */
    public static ViewBounds getViewRect(ViewGroup viewGroup, View targetView) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            final View child = viewGroup.getChildAt(i);
            if (child.equals(targetView)) {
                final Rect rect = new Rect();

                child.getGlobalVisibleRect(rect);

                return new ViewBounds(rect.left, rect.top, rect.width(), rect.height());
            } else if (child instanceof ViewGroup) {
                ViewBounds viewRect = getViewRect((ViewGroup) child, targetView);

                if (viewRect != null) {
                    return viewRect;
                }
            }
        }

        return null;
    }

    /**
     * Appends one entry to viewRects for every WebView found under viewGroup. The test is exact
     * class equality, so WebView subclasses are skipped, and a matched WebView is not searched
     * further.
     */
    public static void collectWebViewRects(ViewGroup viewGroup, ArrayList<ViewBounds> viewRects) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            final View child = viewGroup.getChildAt(i);
            if (child.getClass().equals(WebView.class)) {
                final Rect rect = new Rect();

                child.getGlobalVisibleRect(rect);

                final ViewBounds viewRect = new ViewBounds(rect.left, rect.top, rect.width(), rect.height());


                viewRects.add(viewRect);
            } else if (child instanceof ViewGroup) {
                collectWebViewRects((ViewGroup) child, viewRects);
            }
        }
    }


    /**
     * Climbs parent links for as long as the parent is a ViewGroup, then visits the whole tree
     * from that top view and returns it.
     */
    public static View logViewHierarchy(View view, String logId) {
        if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
            return logViewHierarchy((View) view.getParent(), logId);
        } else {
            logChildren(view, logId, 0);
            return view;
        }
    }

    private static void logChildren(View parent, String logId, int indentLevel) {
        if (parent instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) parent;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                final View child = viewGroup.getChildAt(i);
                logChildren(child, logId, indentLevel + 1);
            }
        }
    }


    /**
     * Prefixes indentLevel spaces, for example level 2 turns "a" into "  a"; zero or negative
     * levels return the text unchanged.
     */
    private static String indentText(String text, int indentLevel) {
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
}
