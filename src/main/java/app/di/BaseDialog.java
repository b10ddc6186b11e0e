/*
 * Groups the item-card, map-overlay, filter and location-view injector and listener interfaces on
 * one abstract type, marked with ComponentMarker like the other base classes, with every method
 * left abstract.
 */
package app.di;

import app.browsefilter.FilterInjector;
import app.browsefilter.FilterListViewInjector;
import app.map.MapOverlayInjector;
import app.map.MapOverlayListener;
import app.ui.LocationViewInjector;
import app.ui.itemcards.ItemCardsInjector;
import components.ComponentMarker;

public abstract class BaseDialog implements
        ItemCardsInjector,
        MapOverlayInjector,
        MapOverlayListener,
        FilterInjector,
        FilterListViewInjector,
        LocationViewInjector,
        ComponentMarker {}
