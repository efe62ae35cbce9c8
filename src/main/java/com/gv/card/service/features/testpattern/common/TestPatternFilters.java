/*
 * Defines the feature's key filters. filterName adds PREFIX, so TEST_PATTERN yields
 * "TestPatternFeature-TestPattern".
 */
package com.gv.card.service.features.testpattern.common;

import com.gv.card.service.commons.key.Filter;

public enum TestPatternFilters implements Filter
{
    TEST_PATTERN("TestPattern"),
    ALARM("Alarm");

    public static final String PREFIX = "TestPatternFeature-";
    private String filter;

    TestPatternFilters(String filter)
    {
        this.filter = filter;
    }

    @Override
    public String filterName()
    {
        return PREFIX + filter;
    }
}
