/*
 * Turns an object into a map from property name to value by reflectively calling its no-argument
 * get methods, either only those its class declares itself or all public ones including inherited.
 */
package com.example.device;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class BeanMapper {
	
    /**
     * 将实体类转为Map
     */
	public static Map<String, Object> convert2map(Object clazz, boolean justClass) throws IllegalAccessException, InvocationTargetException {
    	Map<String, Object> map = new HashMap<String, Object>();
    	Method[] methods;
    	if (justClass) {
    		methods = clazz.getClass().getDeclaredMethods(); //获取类（非父类）的方法
		}else {
			methods = clazz.getClass().getMethods(); //获取类（包含父类）的方法
		}
        for(Method method : methods){
            String methodName = method.getName();
            // 只处理无参数的getter
            if (methodName.startsWith("get") && method.getParameterTypes().length == 0) {
				Object value = method.invoke(clazz);
				// The key is the name after "get" with its first letter lowercased, so getUserName
				// gives userName; getClass is skipped.
				String methodName2 = methodName.substring(methodName.indexOf("get")+3);
				if ("Class".equals(methodName2)) {
					continue;
				}
				String keyOne = methodName2.substring(0, 1).toString().toLowerCase();
				String keyTwo = methodName2.substring(1);
				String key = keyOne+keyTwo;
				map.put(key, value);
			}
        }
        return map;
    }
}
