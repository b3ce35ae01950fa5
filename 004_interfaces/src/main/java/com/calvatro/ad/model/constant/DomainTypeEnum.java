package com.calvatro.ad.model.constant;

/**
 * Domain types of a CMS platform; the key prefixes CMS url keys, e.g. "h5_detail_url".
 */
public enum DomainTypeEnum {
    /**
     * The key is lowercase; for example, H5 gives "h5", as in "h5_detail_url".
     */
    PC(1, "pc"),
    H5(2, "h5"),
    APP(3, "app");

    private final Integer type;
    private final String key;

    DomainTypeEnum(Integer type, String key) {
        this.type = type;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * Returns null for a null type or any type outside 1 to 3.
     */
    public static DomainTypeEnum getByType(Integer type) {
        for (DomainTypeEnum domainType : values()) {
            if (domainType.type.equals(type)) {
                return domainType;
            }
        }
        return null;
    }
}
