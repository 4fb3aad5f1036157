/*
 * Finds the concrete ViewModel or Marker type that a class names as a generic argument of its
 * direct superclass, so a base class can learn that type at runtime.
 */
package ai.zile.app.base.utils;

import ai.zile.app.base.api2.Marker;

import androidx.lifecycle.AndroidViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericUtils {

    public static <T> Class<T> getViewModelClass(Object v) {
        Class<T> clazz = findSuperTypeArgument(v.getClass(), AndroidViewModel.class);
        return (clazz != null && clazz != AndroidViewModel.class) ? clazz : null;
    }

    public static <T> Class<T> getPresenterClass(Object p) {
        Class<T> clazz = findSuperTypeArgument(p.getClass(), Marker.class);
        return (clazz != null && clazz != Marker.class) ? clazz : null;
    }

    /**
     * Only the immediate superclass is read, and the first type argument assignable to superClass
     * wins; for example, extends Base<Foo, MyViewModel> yields MyViewModel. A non-class argument
     * such as a type variable makes the cast throw ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static <T> Class<T> findSuperTypeArgument(Class<?> clazz, Class<?> superClass) {
        Type superType = clazz.getGenericSuperclass();

        if (superType == null || !(superType instanceof ParameterizedType)) {
            return null;
        }

        Type[] typeArguments = ((ParameterizedType) superType).getActualTypeArguments();

        for (Type type : typeArguments) {
            Class clazzType = ((Class) type);
            if (superClass.isAssignableFrom(clazzType)) {
                return clazzType;
            }
        }

        return null;
    }
}
