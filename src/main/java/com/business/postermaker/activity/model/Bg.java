package com.business.postermaker.activity.model;

/**
 * The "Background" part of ServerData. Nothing reads its content.
 */
public class Bg {
}
