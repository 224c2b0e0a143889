/*
 * Stand-in for TakePhoto 4.0.x's InvokeListener (com.jph.takephoto.permission): asked by
 * TakePhotoInvocationHandler before each pick or capture whether it may go on.
 */
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {

    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
