package com.business.postermaker.activity.model;

/**
 * The "Sticker" part of ServerData. Nothing reads its content.
 */
public class Sticker {
}
