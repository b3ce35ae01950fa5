/*
 * Declares typed lookups of configuration values by String key and int type. Each value type comes
 * in two overloads: one without a default, and one whose default has the primitive form of the
 * return type.
 */
package com.calvatro.ad.business.read.manage;

public interface ConfigService {

	String get(String key, int type);

	String get(String key, String defaultValue, int type);

	Double getDouble(String key, int type);

	Double getDouble(String key, double defaultValue, int type);

	/**
	 * The overloads without a default return boxed types, which allows null; callers should check
	 * before unboxing.
	 */
	Long getLong(String key, int type);

	Long getLong(String key, long defaultValue, int type);

	Integer getInt(String key, int type);

	Integer getInt(String key, int defaultValue, int type);

	Boolean getBool(String key, int type);

	Boolean getBool(String key, boolean defaultValue, int type);



	
}
