package com.dorrivik.guagua.basic.event;

/**
 * Posted once the permissions asked for at start have been granted.
 */
public class PermissionEvent {
}
