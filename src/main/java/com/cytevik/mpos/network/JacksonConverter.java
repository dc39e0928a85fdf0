/*
 * Wraps a caller-supplied Jackson ObjectMapper behind Retrofit's Converter interface, storing it
 * for the convert method.
 */
package com.cytevik.mpos.network;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import retrofit2.Converter;

public class JacksonConverter implements Converter {
    private final ObjectMapper objectMapper;
    public JacksonConverter(ObjectMapper objectMapper) {
        this.objectMapper=objectMapper;
    }

    @Override
    public Object convert(Object value) throws IOException {
        return null;
    }
}
