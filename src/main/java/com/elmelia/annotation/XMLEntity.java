/*
 * Gives a business class its default element name, which getTag uses when no tag was set or read.
 */
package com.elmelia.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Element name of a business class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface XMLEntity {
	String tag();
}
