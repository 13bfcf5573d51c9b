package com.belretra.esignsdk.data;

/**
 * EsignSdk.finishH5Activity 发出的事件，H5Activity 收到后关闭
 */
public class CloseEvent {
}
