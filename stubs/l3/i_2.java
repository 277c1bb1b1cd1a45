// Engine stand-in: whether an actor takes touches (short form of Touchable).
package l3;

public enum i_2 { enabled, disabled, childrenOnly }
