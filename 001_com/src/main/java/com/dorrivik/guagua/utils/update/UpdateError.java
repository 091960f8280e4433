package com.dorrivik.guagua.utils.update;

/**
 * An error of the update download.
 */
public class UpdateError {
}
