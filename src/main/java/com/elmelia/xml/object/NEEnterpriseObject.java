package com.elmelia.xml.object;

import com.elmelia.annotation.XMLAttribute;
import com.elmelia.annotation.XMLContentValue;
import com.elmelia.annotation.XMLElement;
import com.elmelia.annotation.XMLEntity;
import com.elmelia.annotation.XMLObject;
import com.elmelia.annotation.XMLObjectList;
import com.elmelia.foundation.NECalendarDate;
import com.elmelia.xml.NEXMLContext;
import com.elmelia.xml.NEXMLDataMarshaller;
import com.elmelia.xml.NEXMLInterface;
import com.elmelia.xml.NEXMLNode;
import com.elmelia.xml.object.type.NEEnumType;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Basis aller Business-Klassen: liest und schreibt die annotierten Felder (Attribute, Elemente,
 * Inhalt, Kind-Objekte und -Listen) generisch über Reflection.
 */
public abstract class NEEnterpriseObject implements NEXMLInterface {

	/** prefix of the element name, none when null */
	protected String namespace = null;

	/** tag set by setTag or read from the node, else the class's XMLEntity tag */
	protected String tag = null;

	/** usage rights, see setRight */
	protected String right = null;

	public String getTag() {
		if (tag != null) return tag;
		XMLEntity entity = getClass().getAnnotation(XMLEntity.class);
		return entity != null ? entity.tag() : null;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * Resets the usage rights; the tag is kept.
	 */
	public void init() {
		right = null;
	}

	public String getXPath(boolean full) {
		return "*/" + getTag();
	}

	public String toXMLString() {
		return writeTo(null, null, true).toXMLString();
	}

	/**
	 * @return a new element, appended to parent when there is one
	 */
	public NEXMLNode createNode(NEXMLContext context, NEXMLNode parent, String namespace, String tag) {
		return new NEXMLNode(parent, namespace, tag);
	}

	/**
	 * Takes the node's right attribute, looked up in the ancestors when inheritable is true.
	 */
	public void setRight(NEXMLContext context, NEXMLNode node, boolean inheritable) {
		right = node.getAttributeValue("right", inheritable);
	}

	public String getRight() {
		return right;
	}

	/**
	 * Reads every annotated field from the node; a null or non-element node leaves the object as
	 * it is.
	 */
	@SuppressWarnings("unchecked")
	public void initWith(NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context) {
		if (node == null || node.getNodeType() != NEXMLNode.ELEMENT_NODE) return;
		init();
		setTag(node.getName());
		for (Field field : getAnnotatedFields()) {
			XMLAttribute attribute = field.getAnnotation(XMLAttribute.class);
			XMLElement element = field.getAnnotation(XMLElement.class);
			XMLObject object = field.getAnnotation(XMLObject.class);
			XMLObjectList list = field.getAnnotation(XMLObjectList.class);
			if (attribute != null) {
				String text = node.getAttributeValue(attribute.name(), attribute.inheritable());
				if (text == null && !attribute.defaultValue().isEmpty()) text = attribute.defaultValue();
				if (text != null) set(field, toValue(field.getType(), text));
			} else if (element != null) {
				NEXMLNode child = getChild(node, element.tag());
				if (child != null && child.getText() != null) set(field, toValue(field.getType(), child.getText()));
			} else if (field.isAnnotationPresent(XMLContentValue.class)) {
				if (node.getText() != null) set(field, toValue(field.getType(), node.getText()));
			} else if (object != null) {
				NEXMLNode child = getChild(node, object.tag());
				if (child != null) set(field, build(field.getType(), dm, child, context));
			} else {
				Class<?> type = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
				Iterator<NEXMLNode> iter = node.getChildNodes();
				while (iter.hasNext()) {
					NEXMLNode child = iter.next();
					if (!child.getName().equals(list.tag())) continue;
					if (get(field) == null) set(field, new Vector<Object>());
					((Collection<Object>) get(field)).add(build(type, dm, child, context));
				}
			}
		}
	}

	/**
	 * Writes every annotated field: first the attributes, then content value, elements and, when
	 * depth is true, child objects and lists in field order, each named by its annotation's tag.
	 */
	public NEXMLNode writeTo(NEXMLNode parent, NEXMLContext context, boolean depth) {
		NEXMLNode node = createNode(context, parent, namespace, getTag());
		boolean inh = context == null || context.isInheritable();
		List<Field> fields = getAnnotatedFields();
		for (Field field : fields) {
			XMLAttribute attribute = field.getAnnotation(XMLAttribute.class);
			if (attribute == null) continue;
			if (!attribute.unusedBy().isEmpty() && get(getField(fields, attribute.unusedBy())) != null) continue;
			String text = toText(get(field));
			if (text == null || !attribute.defaultValue().isEmpty() && text.equals(attribute.defaultValue())) continue;
			node.addAttribute(attribute.name(), text, attribute.inheritable() && inh);
		}
		for (Field field : fields) {
			Object value = get(field);
			XMLElement element = field.getAnnotation(XMLElement.class);
			XMLObject object = field.getAnnotation(XMLObject.class);
			XMLObjectList list = field.getAnnotation(XMLObjectList.class);
			if (value == null) continue;
			if (field.isAnnotationPresent(XMLContentValue.class)) {
				node.setText(toText(value));
			} else if (element != null) {
				String text = toText(value);
				if (text != null) new NEXMLNode(node, namespace, element.tag()).setText(text);
			} else if (object != null) {
				NEXMLNode child = node.addObject((NEXMLInterface) value, context, depth);
				if (child != null) child.setName(object.tag());
			} else if (list != null) {
				for (Object item : (Collection<?>) value) {
					NEXMLNode child = node.addObject((NEXMLInterface) item, context, depth);
					if (child != null) child.setName(list.tag());
				}
			}
		}
		return node;
	}

	/**
	 * @return the annotated fields of the class and its superclasses, superclass first
	 */
	protected List<Field> getAnnotatedFields() {
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> cl = getClass(); cl != NEEnterpriseObject.class; cl = cl.getSuperclass()) {
			List<Field> own = new ArrayList<Field>();
			for (Field field : cl.getDeclaredFields()) {
				if (field.isAnnotationPresent(XMLAttribute.class) || field.isAnnotationPresent(XMLElement.class)
						|| field.isAnnotationPresent(XMLContentValue.class) || field.isAnnotationPresent(XMLObject.class)
						|| field.isAnnotationPresent(XMLObjectList.class)) {
					field.setAccessible(true);
					own.add(field);
				}
			}
			fields.addAll(0, own);
		}
		return fields;
	}

	protected Field getField(List<Field> fields, String name) {
		for (Field field : fields) {
			if (field.getName().equals(name)) return field;
		}
		throw new IllegalStateException("no field " + name + " in " + getClass().getName());
	}

	protected Object get(Field field) {
		try {
			return field.get(this);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	protected void set(Field field, Object value) {
		try {
			field.set(this, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	protected static NEXMLNode getChild(NEXMLNode node, String tag) {
		Iterator<NEXMLNode> iter = node.getChildNodes();
		while (iter.hasNext()) {
			NEXMLNode child = iter.next();
			if (child.getName().equals(tag)) return child;
		}
		return null;
	}

	/**
	 * Builds an object of the type through its (dm, node, context) constructor.
	 */
	protected static Object build(Class<?> type, NEXMLDataMarshaller dm, NEXMLNode node, NEXMLContext context) {
		try {
			return type.getConstructor(NEXMLDataMarshaller.class, NEXMLNode.class, NEXMLContext.class)
					.newInstance(dm, node, context);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot build " + type.getName(), e);
		}
	}

	/**
	 * Turns text into a value of the field's type.
	 */
	protected static Object toValue(Class<?> type, String text) {
		if (type == String.class) return text;
		if (type == int.class || type == Integer.class) return Integer.valueOf(text.trim());
		if (type == double.class || type == Double.class) return Double.valueOf(text.trim());
		if (type == boolean.class || type == Boolean.class) return Boolean.valueOf(text.trim());
		if (type == NECalendarDate.class) return new NECalendarDate(text.trim());
		if (type == URI.class) return URI.create(text.trim());
		if (NEEnumType.class.isAssignableFrom(type)) {
			try {
				return type.getMethod("getValue", String.class).invoke(null, text);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalStateException("unsupported type " + type.getName());
	}

	/**
	 * @return the value as text the reader takes back, null for null or an undefined enum
	 */
	protected static String toText(Object value) {
		if (value == null) return null;
		if (value instanceof NECalendarDate) return ((NECalendarDate) value).toUTCString();
		if (value instanceof NEEnumType) return ((NEEnumType) value).getValue();
		return value.toString();
	}
}
