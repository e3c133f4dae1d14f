/*
 * Wraps a CircleDelegate and forwards each circle operation to it, turning every RemoteException
 * into an unchecked MapRuntimeException so callers need no checked handling. The delegate is fixed
 * at construction and must be non-null. Setters push style, geometry and visibility changes
 * straight through. Equality and hashing are also answered by the delegate, so two wrappers around
 * delegates that report themselves equal compare equal.
 */
package norterio;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public final class MapCircle {

    public final CircleDelegate delegate;

    public MapCircle(CircleDelegate delegate) {
        // A null delegate is rejected here, so the later methods call it without their own checks.
        this.delegate = (CircleDelegate) Preconditions2.checkNotNull(delegate);
    }

    /**
     * 返回当前圆的 Id
     */
    public String getId() {
        try {
            return delegate.getId();
        } catch (RemoteException e) {
            // Each method converts the remote failure the same way, so callers handle only one
            // unchecked type.
            throw new MapRuntimeException(e);
        }
    }

    /**
     * 移除当前的圆
     */
    public void remove() {
        try {
            delegate.remove();
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    /**
     * 设置圆心所在的地理坐标
     * @param center 地理坐标, 不能为 null
     */
    public void setCenter(LatLng center) {
        try {
            // The null check runs before delegate.setCenter, so a null center never reaches the
            // delegate.
            Preconditions2.checkNotNull(center, "center must not be null.");
            delegate.setCenter(center);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    /**
     * 设置当前圆是否可见
     * @param visible 是否可见
     */
    public void setVisible(boolean visible) {
        try {
            delegate.setVisible(visible);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    /**
     * 设置描边颜色
     * @param color 颜色
     */
    public void setStrokeColor(int color) {
        try {
            delegate.setStrokeColor(color);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    /**
     * 两个圆的比较交由 delegate 完成.
     *
     * @param other 要比较的对象
     * @return 不是 MapCircle 时返回 false, 否则返回 delegate 的比较结果
     *
     * @see #hashCode()
     */
    @Override
    public final boolean equals(Object other) {
        // 类型检查
        if (!(other instanceof MapCircle)) {
            return false;
        }
        try {
            // 交由 delegate 比较
            return delegate.isEqualTo(((MapCircle) other).delegate);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    /**
     * @param radius 设置圆的半径
     */
    public void setRadius(double radius) {
        try {
            delegate.setRadius(radius);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    /**
     * @param color 设置圆填充颜色
     */
    public void setFillColor(int color) {
        try {
            delegate.setFillColor(color);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    /**
     * 设置圆的zIndex.
     *
     * @param zIndex 输入的Float
     */
    public void setZIndex(float zIndex) {
        try {
            delegate.setZIndex(zIndex);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    /**
     * 哈希码由 delegate 提供.
     *
     * @return 对象的哈希码值
     *
     * @see #equals(Object)
     */
    @Override
    public final int hashCode() {
        try {
            // The hash comes from the same delegate that decides equals, keeping the two
            // consistent for hash-based collections.
            return delegate.getHashCode();
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    /**
     * 设置当前圆是否可点击
     * @param clickable 是否可点击
     */
    public void setClickable(boolean clickable) {
        try {
            delegate.setClickable(clickable);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    /**
     * 设置描边宽度
     * @param width 描边宽度
     */
    public void setStrokeWidth(float width) {
        try {
            delegate.setStrokeWidth(width);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }
}
