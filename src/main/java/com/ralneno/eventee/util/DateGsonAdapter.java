/*
 * Converts Long millisecond timestamps to and from JSON strings in yyyy-MM-dd form, always in UTC.
 * Writing keeps only the UTC calendar day, so reading a value back yields midnight UTC of that day
 * and loses the time of day.
 */
package com.ralneno.eventee.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

/**
 * Convertor for dates to gson reqests and responses
 */
public class DateGsonAdapter extends TypeAdapter<Long> {
    public DateGsonAdapter() {
    }

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        out.value(new DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd").toFormatter()
                .withZoneUTC().print(value));
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        DateTimeFormatter formatter = new DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd")
                .toFormatter().withZoneUTC();
        return DateTime.parse(in.nextString(), formatter).getMillis();
    }
}
