package com.selrovel.sdk.a;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.selrovel.sdk.b.MessageData;
import com.selrovel.sdk.openapi.OpenApiCallback;
import com.selrovel.sdk.openapi.OpenApiRequest;

/**
 * Binder contract for the channel. Every call returns an int from the implementation and throws
 * RemoteException when the binder transaction itself fails, for example when the remote process
 * has died.
 */
public interface IChannel extends IInterface {
    /**
     * 注册
     * @param request
     * @param callback
     * @param pid
     * @param appKey
     * @throws RemoteException
     */
    public int registerME(OpenApiRequest request, OpenApiCallback callback, int pid, String appKey) throws RemoteException;

    /**
     * 自我介绍
     * @param pkgName
     * @throws RemoteException
     */
    public int introduceMe(String pkgName) throws RemoteException;

    /**
     * @param request
     * @param bundle
     * @param flags
     * @throws RemoteException
     */
    public int requestData(OpenApiRequest request, Bundle bundle, int flags) throws RemoteException;

    /**
     * @param request
     * @param msgData
     * @param flags
     * @throws RemoteException
     */
    public int transportData(OpenApiRequest request, MessageData msgData, int flags) throws RemoteException;
}
