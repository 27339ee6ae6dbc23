package com.elmelia.xml.object;

import com.elmelia.xml.object.type.Extension;

/**
 * An object that holds a generic data extension.
 */
public interface Extensible {

	Extension getExtension();

	void setExtension(Extension extension);
}
