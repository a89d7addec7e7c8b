/*
 * Builds an android Path and records, in call order, each vertex given to moveTo and lineTo; other
 * Path methods add no points.
 */
package com.ralneno.eventee.util;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

public class Polygon extends Path  {
    private ArrayList<PointF> points = new ArrayList<>();

    public Polygon() {
        points.clear();
    }

    @Override
    public void moveTo(final float x, final float y) {
        super.moveTo(x, y);
        points.add(new PointF(x, y));
    }

    @Override
    public void lineTo(final float x, final float y) {
        super.lineTo(x, y);
        points.add(new PointF(x, y));
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<PointF> getPoints() {
        return points;
    }
}
