package com.lorreria.stsq.di.scopes;

import javax.inject.Scope;

/**
 * File: UserScope
 */
@Scope
public @interface UserScope {
}
