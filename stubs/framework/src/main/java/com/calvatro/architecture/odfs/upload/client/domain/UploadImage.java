package com.calvatro.architecture.odfs.upload.client.domain;

import java.io.Serializable;

/**
 * Stand-in for the framework class of this name: a plain bean with only the members this project calls.
 */
public class UploadImage implements Serializable {

    private static final long serialVersionUID = 1L;

}
