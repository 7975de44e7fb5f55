/*
 * Converts column values for Room. Lists of strings and of doubles are stored as JSON text using
 * Jackson, and SearchResultType values are stored as their constant names. The JSON converters
 * catch read and write errors, log them at debug level and return null, so malformed stored text
 * reads back as a null list instead of throwing.
 */
package com.fenrevio.core.database;

import android.util.Log;

import androidx.room.TypeConverter;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenrevio.eltetra.model.SearchResultType;

import java.io.IOException;
import java.util.List;

public class RmnDatabaseTypeConverters {
    private static final String LOG_TAG = "TypeConverters";

    @TypeConverter
    public List<String> fromString(String json) {
        List<String> value = null;

        try {
            // The anonymous TypeReference keeps the element type, so the text ["a","b"] becomes a
            // List of two Strings.
            value = new ObjectMapper().readValue(json, new TypeReference<List<String>>() {});
        } catch (IOException e) {
            Log.d(LOG_TAG, "unable to deserialize List<String>: " + e.getMessage());
        }

        return value;
    }

    @TypeConverter
    public String fromStringList(List<String> list) {
        String value = null;

        try {
            value = new ObjectMapper().writeValueAsString(list);
        } catch (JsonProcessingException e) {
            Log.d(LOG_TAG, "unable to serialize List<String>: " + e.getMessage());
        }

        return value;
    }

    @TypeConverter
    public static List<Double> fromDoubleListString(String listString) {
        List<Double> value = null;

        try {
            // A JSON array such as [1.5,2] comes back as the Doubles 1.5 and 2.0.
            value = new ObjectMapper().readValue(listString, new TypeReference<List<Double>>() {});
        } catch (IOException e) {
            Log.d(LOG_TAG, "unable to deserialize List<Double>: " + e.getMessage());
        }

        return value;
    }

    @TypeConverter
    public static String fromDoubleList(List<Double> list) {
        String value = null;

        try {
            value = new ObjectMapper().writeValueAsString(list);
        } catch (JsonProcessingException e) {
            Log.d(LOG_TAG, "unable to serialize List<Double>: " + e.getMessage());
        }

        return value;
    }

    @TypeConverter
    public static SearchResultType searchResultTypeFromString(String searchResultType) {
        SearchResultType value = null;

        if (searchResultType != null) {
            // valueOf needs an exact match with a constant name and throws
            // IllegalArgumentException otherwise. Only null is mapped to null.
            value = SearchResultType.valueOf(SearchResultType.class, searchResultType);
        }

        return value;
    }

    @TypeConverter
    public static String stringFromSearchResultType(SearchResultType searchResultType) {
        // Stores the declared constant name, which searchResultTypeFromString turns back into the
        // same value through valueOf.
        String value = searchResultType.name();

        return value;
    }

}
