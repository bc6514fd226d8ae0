/*
 * Enum with one constant carrying a reward position id in a public, non-final long field.
 */
package cn.lordara.jtang.ui.util;

public enum TestPosId {
    POSID_REWARD(6793000001L);
    public long posId;


    TestPosId(long newPosId){
        posId = newPosId;
    }    

}
