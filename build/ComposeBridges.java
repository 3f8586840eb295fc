/*
 * Rewrites compiled classes under com/leaf in place. main walks every .class file and writes back
 * only what patch returns. patch reads each class twice with ASM: once without code, to find its
 * FunctionN arity and its instance invoke methods, and once to copy the class into a writer.
 * During that copy addBridge appends the erased bridge. A class is rewritten only when it has a
 * composable invoke and lacks the erased one, so running the step again changes nothing. The
 * printed count is the number of files rewritten.
 */
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import org.objectweb.asm.*;

/**
 * Build step after the Kotlin compile (see pom.xml): the app has many classes that implement a
 * composable function type (`class X : @Composable (Scope) -> Unit`). The Compose compiler turns
 * their invoke into invoke(Scope, Composer, int) but leaves the erased bridge of FunctionN,
 * invoke(Object, ..., Object), out, so calling them as lambdas throws AbstractMethodError. This adds
 * that bridge, forwarding to the class's own invoke.
 * Usage: java -cp asm.jar build/ComposeBridges.java CLASSES_DIR
 */
public class ComposeBridges {
    public static void main(String[] args) throws IOException {
        // Only classes below com/leaf in the classes folder are scanned; if that folder is missing
        // there is nothing to patch and the step exits quietly.
        Path root = Paths.get(args[0]).resolve("com/leaf");
        if (!Files.isDirectory(root)) return;
        List<Path> classes;
        try (Stream<Path> s = Files.walk(root)) {
            classes = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        int fixed = 0;
        for (Path p : classes) {
            byte[] patched = patch(Files.readAllBytes(p));
            if (patched != null) {
                Files.write(p, patched);
                fixed++;
            }
        }
        System.out.println("ComposeBridges: added " + fixed + " bridges");
    }

    static byte[] patch(byte[] bytes) {
        ClassReader reader = new ClassReader(bytes);
        int arity = -1;
        // If a class names several FunctionN interfaces, the last one in its interface list sets
        // the arity.
        for (String itf : reader.getInterfaces()) {
            if (itf.matches("kotlin/jvm/functions/Function\\d+")) {
                arity = Integer.parseInt(itf.substring("kotlin/jvm/functions/Function".length()));
            }
        }
        // Function0 is skipped too: it leaves no room for the trailing Composer and int
        // parameters.
        if (arity < 1) return null;
        String erased = "(" + "Ljava/lang/Object;".repeat(arity) + ")Ljava/lang/Object;";
        List<String[]> invokes = new ArrayList<>();
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                // The access flags are stored as a string so that each entry fits in a String[];
                // returning null skips the method body.
                if (name.equals("invoke") && (access & Opcodes.ACC_STATIC) == 0) invokes.add(new String[]{desc, String.valueOf(access)});
                return null;
            }
        }, ClassReader.SKIP_CODE);
        String target = null;
        for (String[] m : invokes) {
            // An existing erased invoke means there is nothing to add; this also stops a second
            // run from declaring the same method twice.
            if (m[0].equals(erased)) return null;
            Type[] params = Type.getArgumentTypes(m[0]);
            // The parameter count must equal the arity. For example, Function3 gives an erased
            // (Object,Object,Object)Object and matches invoke(Scope, Composer, int).
            boolean composable = params.length == arity && params.length >= 2
                    && params[arity - 2].getDescriptor().equals("Landroidx/compose/runtime/Composer;")
                    && params[arity - 1].getSort() == Type.INT
                    && (Integer.parseInt(m[1]) & Opcodes.ACC_BRIDGE) == 0
                    && (Integer.parseInt(m[1]) & Opcodes.ACC_SYNTHETIC) == 0;
            // An invoke whose first parameter is Object is taken only while nothing else has been
            // found, so a specifically typed invoke wins.
            if (composable && (target == null || !m[0].startsWith("(Ljava/lang/Object;"))) target = m[0];
        }
        if (target == null) return null;
        // Passing the reader lets ASM copy unchanged methods as they are; flag 0 computes no
        // frames or maxs, which is why addBridge gives its own maxs. Its straight-line code needs
        // no frames.
        ClassWriter writer = new ClassWriter(reader, 0);
        String bridgeTarget = target;
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public void visitEnd() {
                addBridge(cv, reader.getClassName(), erased, bridgeTarget);
                super.visitEnd();
            }
        }, 0);
        return writer.toByteArray();
    }

    static void addBridge(ClassVisitor cv, String owner, String erased, String target) {
        MethodVisitor mv = cv.visitMethod(Opcodes.ACC_PUBLIC | Opcodes.ACC_BRIDGE | Opcodes.ACC_SYNTHETIC,
                "invoke", erased, null, null);
        mv.visitCode();
        mv.visitVarInsn(Opcodes.ALOAD, 0);
        Type[] params = Type.getArgumentTypes(target);
        // Each erased argument sits in slot i+1 and is cast to the target's parameter type before
        // the call.
        for (int i = 0; i < params.length; i++) {
            mv.visitVarInsn(Opcodes.ALOAD, i + 1);
            if (params[i].getSort() == Type.INT) {
                // A boxed int arrives as an Object, so it is cast to Number and unboxed with
                // intValue.
                mv.visitTypeInsn(Opcodes.CHECKCAST, "java/lang/Number");
                mv.visitMethodInsn(Opcodes.INVOKEVIRTUAL, "java/lang/Number", "intValue", "()I", false);
            } else if (!params[i].getDescriptor().equals("Ljava/lang/Object;")) {
                mv.visitTypeInsn(Opcodes.CHECKCAST, params[i].getInternalName());
            }
        }
        // Virtual dispatch on the class's own invoke means an override in a subclass still runs.
        mv.visitMethodInsn(Opcodes.INVOKEVIRTUAL, owner, "invoke", target, false);
        Type ret = Type.getReturnType(target);
        // A void target still has to return an Object from the erased signature, so Unit.INSTANCE
        // is returned.
        if (ret.getSort() == Type.VOID) {
            mv.visitFieldInsn(Opcodes.GETSTATIC, "kotlin/Unit", "INSTANCE", "Lkotlin/Unit;");
        } else if (ret.getSort() != Type.OBJECT && ret.getSort() != Type.ARRAY) {
            // Other primitive returns would need boxing, which is not emitted here, so the build
            // stops.
            throw new IllegalStateException("primitive return in " + owner);
        }
        mv.visitInsn(Opcodes.ARETURN);
        mv.visitMaxs(params.length + 2, params.length + 1);
        mv.visitEnd();
    }
}
