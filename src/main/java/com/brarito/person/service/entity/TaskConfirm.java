package com.brarito.person.service.entity;

import java.io.Serializable;

/**
 * A confirmation entry of a task. No caller reads its fields.
 */
public class TaskConfirm implements Serializable {
}
