/*
 * Loads one classpath properties resource when constructed and answers lookups from it, falling
 * back to the given name or default when a key is absent.
 */
package com.gv.card.service.behaviour;

import com.gv.card.service.behaviour.api.UiMetadataProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

// UI labels and texts from a properties resource on the classpath
public class PropertiesUiMetadataProvider implements UiMetadataProvider
{
    private final Properties texts = new Properties();

    public PropertiesUiMetadataProvider(String resource)
    {
        // If the resource is not found, getResourceAsStream gives null, and Properties.load then
        // throws NullPointerException rather than the UncheckedIOException below.
        try (InputStream in = PropertiesUiMetadataProvider.class.getClassLoader().getResourceAsStream(resource))
        {
            texts.load(in);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String getLabel(String name)
    {
        return texts.getProperty(name, name);
    }

    @Override
    public String getValue(String key, String defaultValue)
    {
        return texts.getProperty(key, defaultValue);
    }
}
