/*
 * Declares a nested enum of three platform kinds, including NONE.
 */
package com.galmelix.hlsdk.entity;

public class PlatformInfo {
    public enum PlatForm { NONE, GuanFang, QuDao }
}
