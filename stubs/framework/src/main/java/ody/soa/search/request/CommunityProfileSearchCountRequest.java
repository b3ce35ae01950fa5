package ody.soa.search.request;

import java.io.Serializable;

/**
 * Stand-in for the framework class of this name: a plain bean with only the members this project calls.
 */
public class CommunityProfileSearchCountRequest implements Serializable {

    private static final long serialVersionUID = 1L;

}
