/*
 * Keeps a list of Updateable listeners and passes each update() call on to them. After the first
 * update() the ready flag stays set, so a listener that subscribes later is updated at once inside
 * subscribe, until setUpdateReady(false) resets it.
 */
package com.ralneno.eventee.util;

import android.util.Log;

import com.ralneno.eventee.injection.scopes.PerApplication;
import com.ralneno.eventee.ui.base.Updateable;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import javax.inject.Inject;

@PerApplication
public class UpdateManager {

    List<Updateable> updateables;
    boolean updateReady = false;

    @Inject
    public UpdateManager() {
        Logcat.w("PROVIDING");
        updateables = new ArrayList<>();
    }

    public void update(){
        long begin = System.nanoTime();
        Log.e("UPDATE", "Update started " + updateables.size());
        updateReady = true;
        try {
            // Loops over a snapshot so listeners can subscribe or unsubscribe during the loop; the
            // contains check skips ones removed by an earlier listener's update, and ones added
            // mid-loop wait for the next update.
            for (Updateable updateable : new ArrayList<>(updateables)) {
                if (updateables.contains(updateable))
                    updateable.update();
            }
        }catch (ConcurrentModificationException e){
            e.printStackTrace();
        }
        Log.e("UPDATE", "Update ended"+ (System.nanoTime()-begin) / 1e6);

    }

    public void subscribe(Updateable updateable){
        updateables.add(updateable);
        if(updateReady){
            updateable.update();
        }
    }

    public void unsubscribe(Updateable updateable){
        updateables.remove(updateable);
    }

    public List<Updateable> getUpdateables() {
        return updateables;
    }

    /**
     * Replaces the list outright; later subscribe, unsubscribe and clearUpdateables act on the new
     * list.
     */
    public void setUpdateables(List<Updateable> updateables) {
        this.updateables = updateables;
    }

    public void clearUpdateables() {
        if(updateables!=null)
            updateables.clear();
    }

    public boolean isUpdateReady() {
        return updateReady;
    }

    public void setUpdateReady(boolean updateReady) {
        this.updateReady = updateReady;
    }
}
