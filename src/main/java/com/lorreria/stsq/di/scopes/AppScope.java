package com.lorreria.stsq.di.scopes;

import javax.inject.Scope;

/**
 * File: AppScope
 * Desc: Application global life
 */
@Scope
public @interface AppScope {
}
