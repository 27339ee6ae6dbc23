package com.elmelia.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field held as an attribute of the element.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface XMLAttribute {
	String name();

	/** not written when the value has this text; read when the attribute is missing */
	String defaultValue() default "";

	/** taken from the nearest ancestor when missing, left out when an ancestor has the same value */
	boolean inheritable() default false;

	/** name of a field: while it is set, this attribute is not written */
	String unusedBy() default "";
}
