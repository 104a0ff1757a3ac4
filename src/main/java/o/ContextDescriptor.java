/*
 * Describes a serializable type as another descriptor paired with a Kotlin class, so types sharing
 * one structure can still be told apart by class. Its serial name adds the class's simple name to
 * the original's name. Every structural query, such as kind, elements, names, annotations and
 * nullability, is forwarded unchanged to the original descriptor.
 */
package o;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Only the serial name, equality, hashing and text form differ from the wrapped descriptor.
 */
final class ContextDescriptor implements SerialDescriptor {
	private final SerialDescriptor original;
	public final KClass<?> kClass;
	private final String signature;

	public ContextDescriptor(SerialDescriptor original, KClass<?> kClass) {
		Intrinsics.checkNotNullParameter(original, "original");
		Intrinsics.checkNotNullParameter(kClass, "kClass");
		this.original = original;
		this.kClass = kClass;
		// For an original named "Foo" and a class whose simple name is "Bar", the signature is
		// "Foo<Bar>". It is computed once, because both fields are final.
		this.signature = this.original.getSerialName() + '<' + this.kClass.getSimpleName()
				+ '>';
	}

	@Override
	public String getSerialName() {
		return this.signature;
	}

	@Override
	public boolean equals(Object obj) {
		ContextDescriptor contextDescriptor = obj instanceof ContextDescriptor
				? (ContextDescriptor) obj : null;
		// Two wrappers are equal only when both the wrapped descriptor and the class match. Any
		// object of another type, including null, gives false.
		return contextDescriptor != null && Intrinsics.areEqual(this.original,
				contextDescriptor.original) && Intrinsics.areEqual(contextDescriptor.kClass,
				this.kClass);
	}

	@Override
	public int hashCode() {
		// Hashes the class and the combined name rather than the original itself. Wrappers equal
		// under equals have the same class and equal originals, so they hash alike as long as
		// equal originals report the same serial name.
		return (this.kClass.hashCode() * 31) + getSerialName().hashCode();
	}

	@Override
	public String toString() {
		return "ContextDescriptor(kClass: " + this.kClass + ", original: " + this.original + ')';
	}

	@Override
	public int getElementsCount() {
		return this.original.getElementsCount();
	}

	@Override
	public boolean isElementOptional(int index) {
		return this.original.isElementOptional(index);
	}

	@Override
	public SerialDescriptor getElementDescriptor(int index) {
		return this.original.getElementDescriptor(index);
	}

	@Override
	public boolean isNullable() {
		return this.original.isNullable();
	}

	@Override
	public List<Annotation> getAnnotations() {
		return this.original.getAnnotations();
	}

	@Override
	public List<Annotation> getElementAnnotations(int index) {
		return this.original.getElementAnnotations(index);
	}

	@Override
	public boolean isInline() {
		return this.original.isInline();
	}

	@Override
	public String getElementName(int index) {
		return this.original.getElementName(index);
	}

	@Override
	public SerialKind getKind() {
		return this.original.getKind();
	}

	@Override
	public int getElementIndex(String name) {
		Intrinsics.checkNotNullParameter(name, "name");
		return this.original.getElementIndex(name);
	}
}
