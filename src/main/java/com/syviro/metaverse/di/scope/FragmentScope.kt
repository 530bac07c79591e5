/*
 * Scope marker; a component annotated with it keeps one instance of each binding scoped to it.
 */
package com.syviro.metaverse.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
