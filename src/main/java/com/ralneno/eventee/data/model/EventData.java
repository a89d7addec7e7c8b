/*
 * Realm-persisted aggregate for one event day, keyed by the day number, linking the day's halls,
 * lectures, speakers, pauses and an EventInfo. Lectures point to halls only through getHallId, so
 * the lookup methods here join the two lists by scanning halls for a matching id. Nothing sets the
 * lists during construction, so callers must set halls before using the hall lookups.
 */
package com.ralneno.eventee.data.model;

import android.util.Log;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Collections;

public class EventData extends RealmObject {
    /**
     * The day number alone is the primary key, so storing a second EventData for the same day
     * replaces the first.
     */
    @PrimaryKey
    private int day;
    private RealmList<LectureHall> halls;
    private RealmList<Lecture> lectures;
    private RealmList<Speaker> speakers;
    private RealmList<Pause> pauses;
    private EventInfo info;

    public EventData() {
    }

    /*
    Getters and setters
     */
    public int getDay() {
        return day;
    }
    public void setDay(int day) {
        this.day = day;
    }
    public RealmList<LectureHall> getHalls() {
        return halls;
    }
    public void setHalls(RealmList<LectureHall> lectureHalls) {
        this.halls = lectureHalls;
    }
    public RealmList<Lecture> getLectures() {
        return lectures;
    }
    public void setLectures(RealmList<Lecture> lectures) {
        this.lectures = lectures;
    }
    public RealmList<Speaker> getSpeakers() {
        return speakers;
    }
    public void setSpeakers(RealmList<Speaker> speakers) {
        this.speakers = speakers;
    }

    public RealmList<Pause> getBreaks() {
        return pauses;
    }
    public void setBreaks(RealmList<Pause> lecturesBreaks) {
        this.pauses = lecturesBreaks;
    }
    public EventInfo getInfo() {
        return info;
    }
    public void setInfo(EventInfo info) {
        this.info = info;
    }

    /**
     * Returns the lectures held in the given hall, sorted.
     */
    public RealmList<Lecture> getLectures(long hallId) {
        // Builds a new list instead of sorting the stored one, so the order of the persisted
        // lectures list is left as it is.
        RealmList<Lecture> lecturesList = new RealmList<>();
        RealmList<Lecture> lectures = getLectures();
        for (Lecture lecture : lectures) {
            if (lecture.getHallId() == hallId) {
                lecturesList.add(lecture);
            }
        }
        // Ordering comes from Lecture's own compareTo, which Collections.sort requires Lecture to
        // implement.
        Collections.sort(lecturesList);
        return lecturesList;
    }

    /**
     * Null lists are skipped, so a partly filled object can still be printed.
     */
    @Override public String toString() {
        StringBuilder builder = new StringBuilder("EventData [\n");
        builder.append(" lectureHalls:\n");
        if (halls != null) {
            for (LectureHall lectureHall : halls) {
                builder.append("  ");
                builder.append(lectureHall);
                builder.append("\n");
            }
        }

        if (lectures != null) {
            for (Lecture lecture : lectures) {
                builder.append("  ");
                builder.append(lecture);
                builder.append("\n");
            }
        }
        builder.append(" people:\n");
        if (speakers != null) {
            for (Speaker speaker : speakers) {
                builder.append("  ");
                builder.append(speaker);
            }
        }

        builder.append("]");
        return builder.toString();
    }


    /**
     * Returns the position of the first hall with the given id in the halls list, or null when
     * none matches, which is why the result is a boxed Integer. For example, halls with ids 7, 3,
     * 9 and id 3 give 1.
     */
    public Integer getLectureHallIndexById(int id) {
        int index;
        for(LectureHall hall : halls){
            if(hall.getId() == id){
                index = halls.indexOf(hall);
                return index;
            }
        }
        return null;
    }

    /**
     * Falls back to the literal "???" when the lecture's hall id matches no hall, so callers
     * always get a printable name.
     */
    public String getHallName(Lecture lecture){
        String name = "???";
        LectureHall hall = getHall(lecture);
        if(hall != null){
            name = hall.getName();
        }
        return name;
    }

    /**
     * Linear scan that returns the first hall whose id equals the lecture's hall id, or null when
     * none matches.
     */
    private LectureHall getHall(Lecture lecture){
        for(LectureHall hall : halls){
            if(hall.getId() == lecture.getHallId()){
                return hall;
            }
        }
        return null;
    }

    /**
     * Marks the lecture with the given id as favourite
     */
    public void setFavourite(int faveId){

        // The break only leaves the inner loop, so the lecture list is searched once per hall; for
        // each pass the first lecture with the id is flagged.
        for(LectureHall hall : halls){
            for(Lecture l : lectures){
                if(l.getId() == faveId){
                    Log.i("test","Nastavuju na oblibene " + l.getName());
                    l.setFavourite(true);
                    break;
                }
            }
        }

    }

}
