// Stand-in for the agent's SDK: sets a field by reflection.
package org.zeroturnaround.javarebel.integration.util;

public class ReflectionUtil {
	public static void setFieldValue(Object target, String name, Object value) {
		try {
			var field = target.getClass().getDeclaredField(name);
			field.setAccessible(true);
			field.set(target, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
