package com.brarito.person.service.entity;

/**
 * A pushed message in the message list. No caller reads its fields.
 */
public class MsgPush {
}
