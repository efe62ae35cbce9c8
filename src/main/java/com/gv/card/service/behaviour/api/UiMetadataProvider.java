/*
 * Contract for looking up UI labels by name, and values with defaults.
 */
package com.gv.card.service.behaviour.api;

public interface UiMetadataProvider
{
    String getLabel(String name);

    String getValue(String key, String defaultValue);
}
