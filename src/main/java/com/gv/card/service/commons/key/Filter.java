/*
 * Supplies the name that starts every key KeyWorker builds.
 */
package com.gv.card.service.commons.key;

public interface Filter
{
    String filterName();
}
