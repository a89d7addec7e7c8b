/*
 * Gson adapter that turns epoch-millisecond Longs into UTC "yyyy-MM-dd HH:mm:ss" strings and back.
 */
package com.ralneno.eventee.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

public class TimestampGsonAdapter extends TypeAdapter<Long> {
    @Override
    public void write(JsonWriter writer, Long value) throws IOException {
        // 0 prints as "1970-01-01 00:00:00"; a null value throws NullPointerException on unboxing.
        DateTimeFormatter fmt=new DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd HH:mm:ss").toFormatter().withZoneUTC();
        writer.value(fmt.print(value.longValue()));
    }

    @Override
    public Long read(JsonReader reader) throws IOException {
        DateTimeFormatter fmt=new DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd HH:mm:ss").toFormatter().withZoneUTC();
        // Seconds only, so 1500 is written as "1970-01-01 00:00:01" and read back as 1000.
        DateTime date = DateTime.parse(reader.nextString(), fmt);
        return date.getMillis();
    }
}
