package ody.soa.search.constant;

/**
 * Stand-in for the search SDK's index names; each names a set of profile documents in the
 * stand-in data file.
 */
public enum IndexEnum {
    doctor,
    medical,
    community
}
