/*
 * Ties the view-model factories entry point to ComponentMarker in one abstract type.
 */
package app.di;

import components.ComponentMarker;
import viewmodels.ViewModelComponentSupport;

public abstract class BasePresenter implements ViewModelComponentSupport.FactoriesEntryPoint, ComponentMarker {}
