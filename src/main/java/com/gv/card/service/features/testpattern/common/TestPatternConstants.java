/*
 * Collects the shared strings and keys for the test-pattern feature: the status-unit id prefix,
 * the panel label texts, the status message keys, and keys built from the feature's filters and
 * tokens.
 */
package com.gv.card.service.features.testpattern.common;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.key.KeyWorker;

public class TestPatternConstants
{
    /**
     * TestPatternFeature appends the unit index to this prefix, and matches incoming units with
     * startsWith.
     */
    public static final String TEST_PATTERN_STATUS_UNIT = "TEST_PATTERN_STATUS_UNIT_";
    public static final String INPUTS = "INPUTS";
    public static final String OUTPUTS = "OUTPUTS";
    public static final String ALL = "ALL";
    /**
     * These three strings serve both as dashboard message text and as UI lookup keys that fall
     * back to themselves.
     */
    public static final String TEST_PATTERN_MODE_DISABLED = "testPatternModeDisabled";
    public static final String TEST_PATTERN_MODE_ENABLED = "testPatternModeEnabled";
    public static final String CARD_BYPASS_ENABLED = "cardByPassEnabled";

    /**
     * Combines the TEST_PATTERN filter, with a null second argument, and the Dashboard token;
     * TestPatternFeature uses both its name and its info key.
     */
    public static final Key DASHBOARD = KeyWorker.filter(TestPatternFilters.TEST_PATTERN, null)
            .token(TestPatternTokens.DASHBOARD);

    public static final Key ALARM_COLOR_BARS = KeyWorker.filter(TestPatternFilters.ALARM, null)
            .token(TestPatternTokens.COLOR_BARS);
    public static final Key ALARM_GLOBAL_TEST_PATTERN_STATUS = KeyWorker.filter(TestPatternFilters.ALARM, null)
            .token(TestPatternTokens.GLOBAL_TEST_PATTERN);

}
