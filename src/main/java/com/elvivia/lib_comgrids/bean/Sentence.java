package com.elvivia.lib_comgrids.bean;

/**
 * Unread message entry of the application page. No caller reads any field yet.
 */
public class Sentence {
}
