// Stand-in for Minecraft's WorldAccess: the world calls blocks and block entities make.
package net.minecraft;

public interface class_1936 extends class_1922 {
    void method_8408(class_2338 pos, class_2248 block);

    class_5819 method_8409();

    void method_43276(class_5712 event, class_2338 pos, class_5712.class_7397 emitter);
}
