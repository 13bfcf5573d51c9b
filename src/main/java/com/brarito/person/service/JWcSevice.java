/*
 * Subclasses JPush's JCommonService without adding or overriding any member.
 */
package com.brarito.person.service;

import cn.jpush.android.service.JCommonService;

public class JWcSevice extends JCommonService {
}
